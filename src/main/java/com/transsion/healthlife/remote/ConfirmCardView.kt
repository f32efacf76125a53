package com.transsion.healthlife.remote

/**
 * Names a card that CardManager.showCard can push; CardManager builds its remote views.
 */
class ConfirmCardView
