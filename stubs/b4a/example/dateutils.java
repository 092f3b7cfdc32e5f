// Stand-in for the DateUtils module of B4A: the wings service names it as a type only.
package b4a.example;

public class dateutils {
}
