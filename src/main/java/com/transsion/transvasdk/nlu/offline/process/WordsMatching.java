package com.transsion.transvasdk.nlu.offline.process;

/**
 * Word matching for the offline model; the model keeps one but calls nothing on it.
 */
public class WordsMatching {
}
