package com.telsanex.contact.data.network

/** The contact form API, as Retrofit builds it for the contact client. */
interface RestInterface
