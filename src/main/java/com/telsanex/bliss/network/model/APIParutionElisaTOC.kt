package com.telsanex.bliss.network.model

/** An issue's table of contents as the reading service gives it: its pages, each with the articles on it. */
class APIParutionElisaTOC(val pages: List<Page>?) {
    class Page(val number: Int, val articles: List<Article>?)

    class Article(val id: String, val title: String?)
}
