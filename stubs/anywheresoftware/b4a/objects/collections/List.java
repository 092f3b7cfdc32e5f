// Stand-in for B4A's List: the wings service names it as a type only.
package anywheresoftware.b4a.objects.collections;

public class List {
}
