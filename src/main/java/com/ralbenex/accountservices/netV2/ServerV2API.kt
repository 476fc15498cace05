package com.ralbenex.accountservices.netV2

import com.ralbenex.accountservices.remote.ServerAPI
import unnamed.MemberApi
import unnamed.RegistrationApi

/** The account server's service interfaces, all made by ServerAPI's one Retrofit. */
object ServerV2API {
    private val member: MemberApi by lazy { ServerAPI.retrofit.create(MemberApi::class.java) }
    private val v2Service: ServerV2Service by lazy { ServerAPI.retrofit.create(ServerV2Service::class.java) }
    private val registration: RegistrationApi by lazy { ServerAPI.retrofit.create(RegistrationApi::class.java) }

    @JvmStatic
    fun member(): MemberApi = member

    @JvmStatic
    fun getService(): ServerV2Service = v2Service

    @JvmStatic
    fun registration(): RegistrationApi = registration
}
