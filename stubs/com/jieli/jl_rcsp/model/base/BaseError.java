// Stand-in for com.jieli.jl_rcsp.model.base.BaseError of the JieLi RCSP SDK (not available here): an error its callbacks report.
package com.jieli.jl_rcsp.model.base;

public class BaseError {
}
