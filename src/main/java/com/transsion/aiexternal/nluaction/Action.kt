package com.transsion.aiexternal.nluaction

/**
 * Action codes
 */
class Action {

    /**
     * Codes are grouped by tens: 10-14 are navigation variants, 20 is phone and 30 is music. Keep
     * new codes inside their group.
     */
    companion object {
        /**
        * Navigate action
        */
        const val NAVIGATE = 10

        /**
        * Navigate to destination action
        */
        const val NAVIGATE_DESTINATION = 11

        /**
        * Navigate home action
        */
        const val NAVIGATE_HOME = 12

        /**
        * Navigate office action
        */
        const val NAVIGATE_OFFICE = 13

        /**
        * Query location action
        */
        const val QUERY_LOCATION = 14

        /**
        * Phone action
        */
        const val PHONE = 20

        /**
        * Play music action
        */
        const val PLAY_MUSIC = 30
    }
}
