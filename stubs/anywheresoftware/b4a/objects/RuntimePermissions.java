// Stand-in for B4A's RuntimePermissions: the wings service names it as a type only.
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
}
