package com.melvibex.bean;

/**
 * MainActivity only creates one; it reads no member of it.
 */
public class SdNotice {

}
