/*
 * An empty class with no fields, constructors or methods of its own.
 */
package com.zalnomex.yjx.article.media_details;

public class MediaDetailsPlaceholder {
}
