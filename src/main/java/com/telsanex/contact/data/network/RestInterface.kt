package com.telsanex.contact.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.ContactMessage

/** The contact form API, as Retrofit builds it for the contact client. */
interface RestInterface {
    @POST("messages")
    suspend fun send(@Body message: ContactMessage): Response<Unit>
}
