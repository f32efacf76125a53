package com.transsion.common.api

//获取个人计划
suspend fun getPlanFetch(date: Long) = UserRepository.mClient.getUserPlanByDate(date)
