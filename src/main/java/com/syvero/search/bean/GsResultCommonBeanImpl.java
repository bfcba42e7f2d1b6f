package com.syvero.search.bean;

/**
 * A result row of the global search, whatever its kind.
 */
public class GsResultCommonBeanImpl {
}
