/*
 * Declares one method that applies an int degree orientation.
 */
package com.milanix.shilixiaoyuanapp.view;

public interface Rotatable {

    void setOrientation(int degree);
}
