/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.yy.yfgl.presenter.bean;

public class LoginBean{
}
