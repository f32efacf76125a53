package callback

/** Marks that a file transfer has a listener: FileSender reports its states only then. */
interface TransferListener
