package com.sms.wings;

public class myservice {
}
