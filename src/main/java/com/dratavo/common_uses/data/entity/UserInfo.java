package com.dratavo.common_uses.data.entity;

public class UserInfo {
    public String email;
}
