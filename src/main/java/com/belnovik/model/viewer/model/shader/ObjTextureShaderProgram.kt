/*
 * Supplies the GLSL ES 3.00 program that draws a textured model, grades its colors per fragment
 * and can cut it down to an axis-aligned box. The vertex stage passes texture coordinates and
 * normals through and emits the position twice: fully projected for the rasterizer, and after only
 * the model and rotation matrices for the crop test. The fragment stage samples the color texture
 * and sends the texel through sharpening, brightness and contrast, level stretch, white balance
 * and tint, saturation and gamma. It then uses the crop and mode uniforms to keep, fade or discard
 * the fragment.
 */
package com.belnovik.model.viewer.model.shader

import com.belnovik.model.viewer.tools.ShaderProgram

/**
 * With uEnableCrop nonzero, each bound is placed on its own axis and multiplied by u_ModelMatrix,
 * and only that axis's component is compared with fragPosition; a matrix that scales by 2 and
 * shifts x by 1 turns uMaxX = 0.5 into 2. Outside the box, a nonzero uDrawAlphaContent keeps the
 * fragment at alpha 0.1 and zero discards it. Inside, nonzero discards and zero forces alpha 1, so
 * one draw shows either the faint outside or the solid inside. With cropping off, uShowMode or
 * uSaveStateShowMode equal to exactly 1 discards fragments outside the box. u_ModelMatrix is
 * shared by both stages, so one value feeds both positions and bounds.
 */
object ObjTextureShaderProgram : ShaderProgram() {

    /**
     * Attributes sit at fixed locations 0, 1 and 2 for position, texture coordinate and normal,
     * and the position's w is supplied as 1. Matrices apply right to left: model first, then the
     * X, Y and Z rotations, then view and projection. A translation held in u_ModelMatrix is
     * therefore rotated too, and the model turns about the origin rather than about its own
     * center. fragPosition stops before view and projection, so crop comparisons happen in that
     * space and do not change when the view or projection changes. The normal leaves with no
     * matrix applied.
     */
    override val vertexShader: String
        get() = "#version 300 es\n" +
                "precision highp float;\n" +
                "layout (location = 0) in vec3 vPosition;\n" +
                "layout (location = 1) in vec2 aTexture;\n" +
                "layout (location = 2) in vec3 vNormal;\n" +
                "\n" +
                "uniform mat4 u_RotateXMatrix;\n" +
                "uniform mat4 u_RotateYMatrix;\n" +
                "uniform mat4 u_RotateZMatrix;\n" +
                "uniform mat4 u_ModelMatrix;\n" +
                "uniform mat4 u_ViewMatrix;\n" +
                "uniform mat4 u_ProjectionMatrix;\n" +
                "\n" +
                "out vec2 vTexture;\n" +
                "out vec3 fragNormal;\n" +
                "out vec4 fragPosition;\n" +
                "\n" +
                "void main() {\n" +
                "    gl_Position = u_ProjectionMatrix * u_ViewMatrix * u_RotateZMatrix * u_RotateYMatrix * u_RotateXMatrix * u_ModelMatrix * vec4(vPosition, 1);\n" +
                "    vTexture = aTexture;\n" +
                "    \n" +
                "    fragNormal = vNormal;\n" +
                "    \n" +
                "    fragPosition = u_RotateZMatrix * u_RotateYMatrix * u_RotateXMatrix * u_ModelMatrix * vec4(vPosition, 1);\n" +
                "}"

    /**
     * Each step clamps to 0..1 before the next one runs. The blur averages a (2s+1)² box of
     * uGrayTextureUnit, with s = uTextureSharpening, adds 0.49803922 to gray minus that mean, and
     * overlays the result on the color. It picks the overlay branch by red alone and sets alpha to
     * 1; s = 0 leaves each channel at about 0.996 of itself. With brightness 0, contrast C pivots
     * at 127/255: C = 100 maps 0.5 to 128/255. Stretch scales by 255/(upper - lower + 2), so both
     * at 0 give 127.5 and saturate any channel above 1/127.5. White balance 50 moves gray's Cr to
     * 116.4 and Cb to 140.8, toward blue. Saturation -100 gives gray, and gamma 500 lifts 0.25 to
     * 0.5.
     */
    override val fragmentShader: String
        get() = "#version 300 es\n" +
                "// precision mediump float;\n" +
                "precision highp float;\n" +
                "uniform sampler2D uTextureUnit;\n" +
                "uniform sampler2D uGrayTextureUnit;\n" +
                "\n" +
                "// 是否开启裁切模式\n" +
                "uniform int uEnableCrop;\n" +
                "// 是否为显示模式\n" +
                "uniform int uShowMode;\n" +
                "// 是否为保存状态展示模式\n" +
                "uniform int uSaveStateShowMode;\n" +
                "// 是否为贴图调色模式\n" +
                "uniform int uTextureTintMode;\n" +
                "// 是否为单绘制透明内容模式\n" +
                "uniform int uDrawAlphaContent;\n" +
                "\n" +
                "uniform mat4 u_ModelMatrix;\n" +
                "\n" +
                "uniform int uTextureUpper;\n" +
                "uniform int uTextureLower;\n" +
                "uniform int uTextureSharpening;\n" +
                "uniform int uTextureWB;\n" +
                "uniform int uTextureTint;\n" +
                "uniform int uTextureSaturation;\n" +
                "uniform int uTextureGamma;\n" +
                "uniform int uTextureBrightness;\n" +
                "uniform int uTextureContrast;\n" +
                "\n" +
                "uniform float uMinX;\n" +
                "uniform float uMaxX;\n" +
                "uniform float uMinY;\n" +
                "uniform float uMaxY;\n" +
                "uniform float uMinZ;\n" +
                "uniform float uMaxZ;\n" +
                "\n" +
                "in highp vec2 vTexture;\n" +
                "in vec3 fragNormal;\n" +
                "in vec4 fragPosition;\n" +
                "out vec4 fragColor;\n" +
                "\n" +
                "float clip(float value, float min, float max) {\n" +
                "    if(value < min) {\n" +
                "        return min;\n" +
                "    } else if (value > max) {\n" +
                "        return max;\n" +
                "    } else {\n" +
                "        return value;\n" +
                "    }\n" +
                "}\n" +
                "\n" +
                "/**  RGB 转灰度  **/\n" +
                "float rgb2gray(vec4 rgb) {\n" +
                "    float gray = rgb.r * 0.299 + rgb.g * 0.587 + rgb.b * 0.114;\n" +
                "    return gray;\n" +
                "}\n" +
                "\n" +
                "/**  RGB 转换 YCRCB 色彩空间  **/\n" +
                "vec4 rgb2ycrcb(vec4 rgb) {\n" +
                "    float delta = 128.0;\n" +
                "    vec3 ycrcb = vec3(0.0);\n" +
                "    vec4 convert = rgb * 255.0;\n" +
                "    \n" +
                "    float y = 0.299 * convert.r + 0.587 * convert.g + 0.114 * convert.b;\n" +
                "    float cr = (convert.r - y) * 0.713 + delta;\n" +
                "    float cb = (convert.b - y) * 0.564 + delta;\n" +
                "    ycrcb.r = y;\n" +
                "    ycrcb.g = cr;\n" +
                "    ycrcb.b = cb;\n" +
                "    \n" +
                "    return vec4(clamp(ycrcb / 255.0, 0.0, 1.0), rgb.a);\n" +
                "}\n" +
                "\n" +
                "/**  YCRCB 转换 RGB 色彩空间  **/\n" +
                "vec4 ycrcb2rgb(vec4 ycrcb) {\n" +
                "    float delta = 128.0;\n" +
                "    vec3 rgb = vec3(0.0);\n" +
                "    vec4 convert = ycrcb * 255.0;\n" +
                "    \n" +
                "    rgb.r = convert.r + 1.403 * (convert.g - delta);\n" +
                "    rgb.g = convert.r - 0.714 * (convert.g - delta) - 0.344 * (convert.b - delta);\n" +
                "    rgb.b = convert.r + 1.773 * (convert.b - delta);\n" +
                "    \n" +
                "    return vec4(clamp(rgb / 255.0, 0.0, 1.0), ycrcb.a);\n" +
                "}\n" +
                "\n" +
                "/**  RGB 转换 HSV 色彩空间  **/\n" +
                "vec4 rgb2hsv(vec4 rgb) {\n" +
                "    float max = max(max(rgb.r, rgb.g), rgb.b);\n" +
                "    float min = min(min(rgb.r, rgb.g), rgb.b);\n" +
                "    \n" +
                "    vec3 hsv = vec3(0.0);\n" +
                "    \n" +
                "    float v = max;\n" +
                "    float s = 0.0;\n" +
                "    if (v != 0.0) {\n" +
                "        s = (v - min) / v;\n" +
                "    }\n" +
                "    \n" +
                "    float h = 0.0;\n" +
                "    if ( v == rgb.r && (v - min != 0.0) ) {\n" +
                "        h = 60.0 * ((rgb.g - rgb.b) / (v - min));\n" +
                "    } else if ( v == rgb.g && (v - min != 0.0) ) {\n" +
                "        h = 120.0 + 60.0 * (rgb.b - rgb.r) / (v - min);\n" +
                "    } else if ( v == rgb.b && (v - min != 0.0) ) {\n" +
                "        h = 240.0 + 60.0 * (rgb.r - rgb.g) / (v - min);\n" +
                "    } else if ( v - min == 0.0 ) {\n" +
                "        h = 0.0;\n" +
                "    } else if ( rgb.r == rgb.g && rgb.g == rgb.b ) {\n" +
                "        h = 0.0;\n" +
                "    }\n" +
                "    /**   矫正一下 h 值的范围  **/ \n" +
                "    if (h < 0.0) {\n" +
                "        h = h + 360.0;\n" +
                "    }\n" +
                "    h /= 360.0;\n" +
                "    \n" +
                "    hsv.r = h;\n" +
                "    hsv.g = s;\n" +
                "    hsv.b = v;\n" +
                "    \n" +
                "    return vec4(clamp(hsv, 0.0, 1.0), rgb.a);\n" +
                "}\n" +
                "\n" +
                "/**  HSV 转换 RGB 色彩空间  **/\n" +
                "vec4 hsv2rgb(vec4 hsv) {\n" +
                "    vec3 rgb = vec3(0.0);\n" +
                "    \n" +
                "    float h = hsv.r * 360.0;\n" +
                "    float s = hsv.g;\n" +
                "    float v = hsv.b;\n" +
                "    \n" +
                "    float c = v * s;\n" +
                "    float x = c * (1.0 - abs(mod(h / 60.0, 2.0) - 1.0));\n" +
                "    float m = v - c;\n" +
                "    \n" +
                "    float rp = 0.0;\n" +
                "    float gp = 0.0;\n" +
                "    float bp = 0.0;\n" +
                "    \n" +
                "    if ( 0.0 <= h && h < 60.0 ) {\n" +
                "        rp = c;\n" +
                "        gp = x;\n" +
                "        bp = 0.0;\n" +
                "    } else if ( 60.0 <= h && h < 120.0 ) {\n" +
                "        rp = x;\n" +
                "        gp = c;\n" +
                "        bp = 0.0;\n" +
                "    } else if ( 120.0 <= h && h < 180.0 ) {\n" +
                "        rp = 0.0;\n" +
                "        gp = c;\n" +
                "        bp = x;\n" +
                "    } else if ( 180.0 <= h && h < 240.0 ) {\n" +
                "        rp = 0.0;\n" +
                "        gp = x;\n" +
                "        bp = c;\n" +
                "    } else if ( 240.0 <= h && h < 300.0 ) {\n" +
                "        rp = x;\n" +
                "        gp = 0.0;\n" +
                "        bp = c;\n" +
                "    } else if ( 300.0 <= h && h < 360.0 ) {\n" +
                "        rp = c;\n" +
                "        gp = 0.0;\n" +
                "        bp = x;\n" +
                "    }\n" +
                "    \n" +
                "    rgb.r = rp + m;\n" +
                "    rgb.g = gp + m;\n" +
                "    rgb.b = bp + m;\n" +
                "    \n" +
                "    return vec4(clamp(rgb, 0.0, 1.0), hsv.a);\n" +
                "}\n" +
                "\n" +
                "/**  高斯模糊  **/\n" +
                "vec4 gaussianBlur(vec4 rgb) {\n" +
                "    int step = uTextureSharpening;\n" +
                "    ivec2 texSize = textureSize(uGrayTextureUnit, 0);\n" +
                "    vec2 texOffset = vec2(1.0 / float(texSize.x), 1.0 / float(texSize.y));\n" +
                "    \n" +
                "    // 当前的彩色颜色\n" +
                "    vec3 nowRGB = rgb.rgb;\n" +
                "    // 当前的灰度颜色\n" +
                "    // vec3 nowGray = texture(uGrayTextureUnit, vTexture).rrr;\n" +
                "    vec3 nowGray = texture(uGrayTextureUnit, vTexture).rgb;\n" +
                "    \n" +
                "    // 高斯模糊后的颜色\n" +
                "    vec3 result = vec3(0.0);\n" +
                "    \n" +
                "    // Horizontal sample\n" +
                "    for(int i = -step; i <= step; i++) {\n" +
                "        // Vertical sample\n" +
                "        for(int j = -step; j <= step; j++) {\n" +
                "            vec2 pos = vTexture + vec2(float(texOffset.x) * float(i), float(texOffset.y) * float(j));\n" +
                "            pos = clamp(pos, 0.0, 1.0);\n" +
                "            // result += texture(uGrayTextureUnit, pos).rrr;\n" +
                "            result += texture(uGrayTextureUnit, pos).rgb;\n" +
                "        }\n" +
                "    }\n" +
                "    \n" +
                "    result /= pow(float(step * 2 + 1), 2.0);\n" +
                "    \n" +
                "    vec3 hpf = nowGray - result + 0.49803922;\n" +
                "    \n" +
                "    bool mask = hpf.r >= 0.5;\n" +
                "    \n" +
                "    // Overlay hpf & blur gray\n" +
                "    vec3 ab = vec3(0.0);\n" +
                "    if (!mask) {\n" +
                "        ab.r = 2.0 * hpf.r * nowRGB.r;\n" +
                "        // ab.g = 2.0 * hpf.r * nowRGB.g;\n" +
                "        ab.g = 2.0 * hpf.g * nowRGB.g;\n" +
                "        // ab.b = 2.0 * hpf.r * nowRGB.b;\n" +
                "        ab.b = 2.0 * hpf.b * nowRGB.b;\n" +
                "    } else {\n" +
                "        ab.r = ( 1.0 - 2.0 * (1.0 - hpf.r) * (1.0 - nowRGB.r) );\n" +
                "        // ab.g = ( 1.0 - 2.0 * (1.0 - hpf.r) * (1.0 - nowRGB.g) );\n" +
                "        ab.g = ( 1.0 - 2.0 * (1.0 - hpf.g) * (1.0 - nowRGB.g) );\n" +
                "        // ab.b = ( 1.0 - 2.0 * (1.0 - hpf.r) * (1.0 - nowRGB.b) );\n" +
                "        ab.b = ( 1.0 - 2.0 * (1.0 - hpf.b) * (1.0 - nowRGB.b) );\n" +
                "    }\n" +
                "    \n" +
                "    return vec4(clamp(ab, 0.0, 1.0), 1.0);\n" +
                "}\n" +
                "\n" +
                "/**  调整亮度和对比度  **/\n" +
                "vec4 adjustBrightnessAndContrast(vec4 color) {\n" +
                "    float alpha = 1.0 + float(uTextureContrast) / 100.0;\n" +
                "    int beta = uTextureBrightness;\n" +
                "    \n" +
                "    vec3 targetColor = (color.rgb * 255.0f * float(alpha) - float(uTextureContrast) * 1.27f + float(beta)) / 255.0f;\n" +
                "    \n" +
                "    return vec4(clamp(targetColor, 0.0, 1.0), color.a);\n" +
                "}\n" +
                "\n" +
                "/**  调整阈值  **/\n" +
                "vec4 adjustStretch(vec4 color) {\n" +
                "    float r = 255.0 / (float(uTextureUpper) - float(uTextureLower) + 2.0);\n" +
                "    vec4 convert = color * 255.0;\n" +
                "    \n" +
                "    vec3 targetColor = vec3(0.0);\n" +
                "    if(convert.r >= float(uTextureLower)) {\n" +
                "        targetColor.r = r * (convert.r - float(uTextureLower));\n" +
                "    } else {\n" +
                "        targetColor.r = 0.0;\n" +
                "    }\n" +
                "    \n" +
                "    if(convert.g >= float(uTextureLower)) {\n" +
                "        targetColor.g = r * (convert.g - float(uTextureLower));\n" +
                "    } else {\n" +
                "        targetColor.g = 0.0;\n" +
                "    }\n" +
                "    \n" +
                "    if(convert.b >= float(uTextureLower)) {\n" +
                "        targetColor.b = r * (convert.b - float(uTextureLower));\n" +
                "    } else {\n" +
                "        targetColor.b = 0.0;\n" +
                "    }\n" +
                "    \n" +
                "    return vec4(clamp(targetColor.rgb / 255.0, 0.0, 1.0), color.a);\n" +
                "}\n" +
                "\n" +
                "/**  调整色温和色调  **/\n" +
                "vec4 adjustWBAndTint(vec4 color) {\n" +
                "    float wb = 1.0 + float(uTextureWB) / 500.0;\n" +
                "    float tint = 1.0 + float(uTextureTint) / 500.0;\n" +
                "    \n" +
                "    vec4 ycrcb = rgb2ycrcb(color);\n" +
                "    \n" +
                "    ycrcb.gb *= 255.0;\n" +
                "    // ycrcb.g = clip(ycrcb.g / wb * tint, 0.0, 255.0);\n" +
                "    ycrcb.g = ycrcb.g / wb * tint;\n" +
                "    // ycrcb.b = clip(ycrcb.b * wb * tint, 0.0, 255.0);\n" +
                "    ycrcb.b = ycrcb.b * wb * tint;\n" +
                "    ycrcb.gb /= 255.0;\n" +
                "    // ycrcb = clamp(ycrcb, 0.0, 1.0);\n" +
                "    \n" +
                "    vec4 rgb = ycrcb2rgb(ycrcb);\n" +
                "    return rgb;\n" +
                "}\n" +
                "\n" +
                "/**  调整饱和度  **/\n" +
                "vec4 adjustSaturation(vec4 color) {\n" +
                "    float sat = (float(uTextureSaturation) + 100.0) / 100.0;\n" +
                "    vec4 hsv = rgb2hsv(color);\n" +
                "    \n" +
                "    vec4 convert = hsv * 255.0;\n" +
                "    convert.g *= sat;\n" +
                "    // convert.g = clip(convert.g, 0.0, 255.0);\n" +
                "    convert /= 255.0;\n" + 
                "    convert = clamp(convert, 0.0, 1.0);\n" +
                "    \n" +
                "    vec4 rgb = hsv2rgb(convert);\n" +
                "    return rgb;\n" +
                "}\n" +
                "\n" +
                "/**  调整伽马值  **/\n" +
                "vec4 adjustGamma(vec4 color) {\n" +
                "    float g = (float(uTextureGamma) + 500.0) / 500.0;\n" +
                "    vec4 convert = color * 255.0;\n" +
                "    \n" +
                "    vec3 gamma = vec3(0.0);\n" +
                "    gamma.r = pow(convert.r / 255.0, 1.0 / g) * 255.0;\n" +
                "    gamma.g = pow(convert.g / 255.0, 1.0 / g) * 255.0;\n" +
                "    gamma.b = pow(convert.b / 255.0, 1.0 / g) * 255.0;\n" +
                "    \n" +
                "    gamma /= 255.0;\n" +
                "    \n" +
                "    return vec4(clamp(gamma, 0.0, 1.0), color.a);\n" +
                "}\n" +
                "\n" +
                "/**  贴图调色  **/\n" +
                "vec4 textureTint(vec4 color) {\n" +
                "    vec4 result = gaussianBlur(color);\n" +
                "    // vec4 result = color;\n" +
                "    result = adjustBrightnessAndContrast(result);\n" +
                "    result = adjustStretch(result);\n" +
                "    result = adjustWBAndTint(result);\n" +
                "    result = adjustSaturation(result);\n" +
                "    result = adjustGamma(result);\n" +
                "    return result;\n" +
                "}\n" +
                "\n" +
                "void baking() {\n" +
                "    // Setup scene vectors.\n" +
                "    // vec3 transformedVertexNormal = normalize((translateMatrix * vec4(fragNormal, 0.0)).xyz);\n" +
                "    vec3 transformedVertexNormal = normalize((u_ModelMatrix * vec4(fragNormal, 0.0)).xyz);\n" +
                "    vec3 inverseLightDirection = normalize(vec3(0.0, 1.0, 1.0));\n" +
                "    // fragColor = texture(uTextureUnit, vTexture);\n" +
                "    \n" +
                "    // Calculate the diffuse component.\n" +
                "    vec4 diffuseLightIntensity = vec4(1.0, 1.0, 1.0, 1.0);\n" +
                "    vec4 vertexDiffuseReflectionConstant = fragColor;\n" +
                "    float normalDotLight = max(0.0, dot(transformedVertexNormal, inverseLightDirection));\n" +
                "    fragColor += normalDotLight * vertexDiffuseReflectionConstant * diffuseLightIntensity;\n" +
                "    \n" +
                "    // Calculate the ambient component.\n" +
                "    vec4 ambientLightIntensity = vec4(0.1, 0.1, 0.1, 1.0);\n" +
                "    vec4 vertexAmbientReflectionConstant = fragColor;\n" +
                "    fragColor += vertexAmbientReflectionConstant * ambientLightIntensity;\n" +
                "    \n" +
                "    // Calculate the specular component.\n" +
                "    vec3 inverseEyeDirection = normalize(vec3(0.0, 0.0, 1.0));\n" +
                "    vec4 specularLightIntensity = vec4(1.0, 1.0, 1.0, 1.0);\n" +
                "    vec4 vertexSpecularReflectionConstant = vec4(1.0, 1.0, 1.0, 1.0);\n" +
                "    float shininess = 2.0;\n" +
                "    vec3 lightReflectionDirection = reflect(vec3(0) - inverseLightDirection, transformedVertexNormal);\n" +
                "    float normalDotReflection = max(0.0, dot(inverseEyeDirection, lightReflectionDirection));\n" +
                "    fragColor += pow(normalDotReflection, shininess) * vertexSpecularReflectionConstant * specularLightIntensity;\n" +
                "    \n" +
                "    clamp(fragColor, 0.0, 1.0);\n" +
                "}\n" +
                "\n" +
                "void main() {\n" +
                "    // fragColor = vec4(texture(uTextureUnit, vTexture).rgb, 1.0);\n" +
                "    // 上来直接进行采样和调色\n" +
                "    fragColor = textureTint(texture(uTextureUnit, vTexture));\n" +
                "    // fragColor = vec4(texture(uGrayTextureUnit, vTexture).rgb, 1.0);\n" +
                "    \n" +
                "    if (uEnableCrop != 0) {\n" +
                "        float x = fragPosition.x;\n" +
                "        float y = fragPosition.y;\n" +
                "        float z = fragPosition.z;\n" +
                "        \n" +
                "        vec4 minX = u_ModelMatrix * vec4(uMinX, 0.0f, 0.0f, 1.0f);\n" +
                "        vec4 maxX = u_ModelMatrix * vec4(uMaxX, 0.0f, 0.0f, 1.0f);\n" +
                "        \n" +
                "        vec4 minY = u_ModelMatrix * vec4(0.0f, uMinY, 0.0f, 1.0f);\n" +
                "        vec4 maxY = u_ModelMatrix * vec4(0.0f, uMaxY, 0.0f, 1.0f);\n" +
                "        \n" +
                "        vec4 minZ = u_ModelMatrix * vec4(0.0f, 0.0f, uMinZ, 1.0f);\n" +
                "        vec4 maxZ = u_ModelMatrix * vec4(0.0f, 0.0f, uMaxZ, 1.0f);\n" +
                "        \n" +
                "        if (\n" +
                "            x > maxX.x || x < minX.x\n" +
                "            || y > maxY.y || y < minY.y\n" +
                "            || z > maxZ.z || z < minZ.z\n" +
                "        ) {\n" +
                "            // 绘制透明区域的点\n" +
                "            if (uDrawAlphaContent != 0) {\n" +
                "                fragColor = vec4(fragColor.rgb, 0.1);\n" +
                "            } else {\n" +
                "                discard;\n" +
                "            }\n" +
                "        } else {\n" +
                "            // 绘制透明区域的点\n" +
                "            if (uDrawAlphaContent != 0) {\n" +
                "                discard;\n" +
                "            } else {\n" +
                "                fragColor = vec4(fragColor.rgb, 1.0);\n" +
                "            }\n" +
                "        }\n" +
                "    } else {\n" +
                "        // 如果是展示模式, 则按照剪裁后的部分展示即可\n" +
                "        if (uShowMode == 1 || uSaveStateShowMode == 1) {\n" +
                "            float x = fragPosition.x;\n" +
                "            float y = fragPosition.y;\n" +
                "            float z = fragPosition.z;\n" +
                "            \n" +
                "            vec4 minX = u_ModelMatrix * vec4(uMinX, 0.0f, 0.0f, 1.0f);\n" +
                "            vec4 maxX = u_ModelMatrix * vec4(uMaxX, 0.0f, 0.0f, 1.0f);\n" +
                "            \n" +
                "            vec4 minY = u_ModelMatrix * vec4(0.0f, uMinY, 0.0f, 1.0f);\n" +
                "            vec4 maxY = u_ModelMatrix * vec4(0.0f, uMaxY, 0.0f, 1.0f);\n" +
                "            \n" +
                "            vec4 minZ = u_ModelMatrix * vec4(0.0f, 0.0f, uMinZ, 1.0f);\n" +
                "            vec4 maxZ = u_ModelMatrix * vec4(0.0f, 0.0f, uMaxZ, 1.0f);\n" +
                "            \n" +
                "            if (\n" +
                "                x > maxX.x || x < minX.x\n" +
                "                || y > maxY.y || y < minY.y\n" +
                "                || z > maxZ.z || z < minZ.z\n" +
                "            ) {\n" +
                "                discard;\n" +
                "            }\n" +
                "        }\n" +
                "    }\n" +
                "    \n" +
                "    // baking();\n" +
                "}"

}
