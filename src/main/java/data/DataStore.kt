package data

/** The data session kept with a connected peer; the harness only holds one. */
interface DataStore
