package com.transsion.module.health.global

/** The name WholePlanManager registers; the callback itself is WholePlanNetworkCallback. */
typealias PlanNetworkCallback = WholePlanNetworkCallback
