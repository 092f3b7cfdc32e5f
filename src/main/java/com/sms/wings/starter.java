package com.sms.wings;

public class starter {
}
