/*
 * Plain mutable holder pairing a country code with a program code; the two-argument constructor
 * leaves country null.
 */
package com.meltetec.musiclink.mvp.model;

public class AmazonProgram {

    public String countryCode;
    public String code;
    public String country;

    public AmazonProgram() {
    }

    public AmazonProgram(String countryCode, String code) {
        this.countryCode = countryCode;
        this.code = code;
    }
}
