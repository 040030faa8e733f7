/*
 * Empty class with no fields or methods.
 */
package com.zalnomex.yjx.article;

public class ArticlePlaceholder {
}
