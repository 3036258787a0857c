/*
 * Declares an empty model class with no fields or methods.
 */
package com.yy.yfgl.data.net.model;

public class PlaceholderModel {

}
