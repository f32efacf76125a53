/*
 * Declares a private Koin module that currently registers no dependencies.
 */
package com.transsion.healthlife.devicemanager.di

import androidx.annotation.Keep

import org.koin.dsl.module

@Keep
private val deviceModule = module { }
