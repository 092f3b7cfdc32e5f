package com.sms.wings;

public class killwings {
}
