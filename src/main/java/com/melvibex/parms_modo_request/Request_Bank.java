/*
 * Adds no fields or methods, so it carries only what BaseRequest holds.
 */
package com.melvibex.parms_modo_request;

public class Request_Bank extends BaseRequest {

}
