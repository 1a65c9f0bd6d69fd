// Stand-in for kotlinx.coroutines' internal completion handler (internal to the library).
package handlers

interface CauseHandler
