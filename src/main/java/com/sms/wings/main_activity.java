package com.sms.wings;

public class main_activity {
}
