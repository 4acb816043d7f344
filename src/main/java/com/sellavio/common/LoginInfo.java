/*
 * Keeps two server host and port pairs, the last user name and a password in a plain mutable bean,
 * storing each value exactly as passed in.
 */
package com.sellavio.common;

/**
 * The account's login servers: top (dispatch) server and the work server given at login.
 */
public class LoginInfo {
    private String topSvr;
    /**
     * Ports default to 0 and accept any int, so a pair with a host set but no port reads back as
     * port 0.
     */
    private int topPort;
    private String workSvr;
    private int workPort;
    /**
     * lastUser and password start as null and are returned as stored.
     */
    private String lastUser;
    private String password;

    public String getTopSvr() {
        return topSvr;
    }

    public void setTopSvr(String topSvr) {
        this.topSvr = topSvr;
    }

    public int getTopPort() {
        return topPort;
    }

    public void setTopPort(int topPort) {
        this.topPort = topPort;
    }

    public String getWorkSvr() {
        return workSvr;
    }

    public void setWorkSvr(String workSvr) {
        this.workSvr = workSvr;
    }

    public int getWorkPort() {
        return workPort;
    }

    public void setWorkPort(int workPort) {
        this.workPort = workPort;
    }

    public String getLastUser() {
        return lastUser;
    }

    public void setLastUser(String lastUser) {
        this.lastUser = lastUser;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
