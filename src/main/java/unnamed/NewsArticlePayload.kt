/*
 * Names NewsArticleDto also as NewsArticlePayload; both mean the same type.
 */
package unnamed

typealias NewsArticlePayload = NewsArticleDto
