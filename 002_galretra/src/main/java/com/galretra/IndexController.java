/*
 * Serves the root path by returning the view name index.html for Spring to resolve.
 */
package com.galretra;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class IndexController {
	@RequestMapping("/")
	public String index(Model model) {
		return "index.html";
	}

}
