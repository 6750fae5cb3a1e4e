/*
 * Declares an empty class with no fields or methods.
 */
package com.fenrotor.lib_core;

public class test {

}
