// Stands in for the MelriTec SDK's default handler of the operations registered on a link (in no
// file); with no watch no registered operation runs.
package app.connector

class DefaultOperationHandler
