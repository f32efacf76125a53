// Stands in for the MelriTec SDK's handler of the commands the watch starts itself (in no file);
// with no watch nothing arrives for it.
package protocol.command

class PassiveCommandHandler
