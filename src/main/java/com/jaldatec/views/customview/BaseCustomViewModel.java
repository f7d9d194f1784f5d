/*
 * Empty base type; BaseCustomView accepts only models that extend it.
 */
package com.jaldatec.views.customview;

public class BaseCustomViewModel {
}
