/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.lanmerio.pethospital.bean;

public class ProductBean {
}
