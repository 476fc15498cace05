package com.ralbenex.accountservices.moudle

/**
 * Outcome of an account operation as the screens show it: the server's code as text, a message
 * and whether it succeeded (code 0).
 */
class ResultModel(val code: String, val msg: String, val ifSuccess: Boolean) {
    companion object {
        /** From a server answer; no answer counts as failed. */
        @JvmStatic
        fun fromModel(model: BaseModel?): ResultModel =
            if (model == null) failure() else ResultModel(model.code.toString(), model.msg.orEmpty(), model.code == 0)

        @JvmStatic
        fun success(model: BaseModel? = null): ResultModel = ResultModel("0", model?.msg.orEmpty(), true)

        @JvmStatic
        fun failure(msg: String = ""): ResultModel = ResultModel("-1", msg, false)
    }
}
