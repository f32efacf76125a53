package melritec

/** The dial space a custom dial file is written for, by the id the watch knows it by. */
class SpaceBinFlag(val id: Int)
