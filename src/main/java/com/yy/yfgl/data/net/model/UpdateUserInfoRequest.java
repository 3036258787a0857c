package com.yy.yfgl.data.net.model;

/**
 * Body of PUT /appclient/auth/v1/mines/updateInfo. Only the edited field is set; the others stay null.
 */
public class UpdateUserInfoRequest {

    private String name;
    private String username;
    private String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
