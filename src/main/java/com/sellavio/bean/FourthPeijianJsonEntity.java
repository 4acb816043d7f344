/*
 * Empty bean class declaring no fields or methods.
 */
package com.sellavio.bean;

public class FourthPeijianJsonEntity {
}
