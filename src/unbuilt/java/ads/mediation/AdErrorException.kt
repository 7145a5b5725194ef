package ads.mediation

import errors.Terminator

/** An exception carrying an error message. */
internal class AdErrorException(code: ErrorCode, val errorMessage: String) : Terminator() {}
