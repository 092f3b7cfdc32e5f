package com.sms.wings;

public class playservice {
}
