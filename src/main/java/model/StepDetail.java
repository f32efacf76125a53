package model;

/**
 * The step detail of a day, as the step listener receives it.
 */
public class StepDetail {
}
