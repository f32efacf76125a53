/*
 * Empty interface that DefaultSportTabConfig implements; it declares no members.
 */
package com.transsion.module.sport.global.feature

interface SportTabConfig {
}
