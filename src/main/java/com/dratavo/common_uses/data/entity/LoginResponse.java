package com.dratavo.common_uses.data.entity;

public class LoginResponse {
    public String token;
    public String userId;
    public String pdfEmail;
}
