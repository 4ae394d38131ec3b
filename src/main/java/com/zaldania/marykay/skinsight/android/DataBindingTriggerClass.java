/*
 * Empty public class that declares no fields, methods or constructors.
 */
package com.zaldania.marykay.skinsight.android;

public class DataBindingTriggerClass {
}
