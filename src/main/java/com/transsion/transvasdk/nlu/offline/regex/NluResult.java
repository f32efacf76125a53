package com.transsion.transvasdk.nlu.offline.regex;

import java.util.List;

/**
 * One result of an NLU response: the answer, the instruction and, for answers, their display data.
 */
public class NluResult {
    private String answer;
    private NluInstruction instruction;
    private List<String> image_url;
    private String question;
    private NluResultTemplate template;
    private String template_type;
    private List<String> rec_questions;
    private String tts_text;
    private String flag;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setInstruction(NluInstruction instruction) {
        this.instruction = instruction;
    }

    public void setImage_url(List<String> image_url) {
        this.image_url = image_url;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * The text shown is the answer; the title is the intent it answers.
     */
    public void setTemplate(String contents, String domainBanner, String title) {
        NluResultTemplate t = new NluResultTemplate();
        t.setContents(contents);
        t.setDomainBanner(domainBanner);
        t.setTitle(title);
        this.template = t;
    }

    public void setTemplateType(String template_type) {
        this.template_type = template_type;
    }

    public void setRec_questions(List<String> rec_questions) {
        this.rec_questions = rec_questions;
    }

    /**
     * Speaks the answer.
     */
    public void setTts_text() {
        this.tts_text = answer;
    }

    public void setTts_text(String tts_text) {
        this.tts_text = tts_text;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
