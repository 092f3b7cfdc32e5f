// Stand-in for the HttpUtils2 service module of B4A: the wings service names it as a type only.
package com.sms.wings;

public class httputils2service {
}
