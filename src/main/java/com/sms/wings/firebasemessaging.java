package com.sms.wings;

public class firebasemessaging {
}
