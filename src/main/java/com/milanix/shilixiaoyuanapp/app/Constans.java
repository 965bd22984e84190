/*
 * Declares a public class in the app package with no fields or methods.
 */
package com.milanix.shilixiaoyuanapp.app;


public class Constans {
}
