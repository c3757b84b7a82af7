// Stand-in for the Baidu Location SDK's Address: the street address of a fix (null when not asked for or unknown).
package com.baidu.location;

public class Address {
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
